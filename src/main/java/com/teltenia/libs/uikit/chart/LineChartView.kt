package com.teltenia.libs.uikit.chart

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.Shader
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.withTranslation

import com.teltenia.libs.uikit.ColorShade
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.extensions.configureFromStyle
import com.teltenia.libs.uikit.extensions.measureDimension

/**
 * Данный элемент разработан для того, чтобы отобразить данные по точкам на графике. Зачастую требуется выбрать точку на нашем графике.
 * ## Передаем данные для отображения на графике
 * Внутри, есть вложенный класс {@link LineChartView.Point}. Данным классом мы указываем значения
 * которые обладают следующими данными:
 *  ```kotin
 * LineChartView.Point(valueX = "1",valueY = 0f)
 *  ```
 * - valueX - значение на оси X,это должно соответствовать значению в {@link ChartOptions.labelsX}
 * - valueY - значение на оси Y
 * То есть указываем значение x,y которое это значение будет отображать на графике.
 * \\
 * Настройка основных параметров графика через{@link LineChartView.options}
 * ```kotin
 * LineChartView.options = ChartOptions(
 * labelsX = listOf("1", "2", "3", "4", "5"),
 * labelsY = listOf(0.8f, 3.6f, 7.2f),
 * maxYValue = 10f
 * )
 *  ```
 * Настройка передачи данных графика точек через {@link LineChartView.chartPoints}
 *  ```kotin
 * LineChartView.chartPoints = listOf(
 * Point(valueX = "1",valueY = 0f),
 * Point(valueX = "2",valueY = 1f),
 * Point(valueX = "3",valueY = 2f),
 * Point(valueX = "4",valueY = 3f)
 * )
 * ```
 * Настройка цвета графика через {@link LineChartView.color}
 * ```kotin
 * LineChartView.color = ColorShade.BLUE
 *  ```
 */
class LineChartView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
  /**
   * ```kotin
   * LineChartView.color = ColorShade.BLUE
   * LineChartView.color = ColorShade.RED
   * LineChartView.color = ColorShade.BLACK
   * ```
   */
  var color: ColorShade = ColorShade.BLUE
    set(value) {
      field = value
      val intColor = ContextCompat.getColor(context, value.main)
      mainLinePathPaint.color = intColor
      timeLinePaint.color = intColor
      chartGradientColors = intArrayOf(intColor, ContextCompat.getColor(context, R.color.nlmk_transparent))

      val circleColors = value.gradient
      innerThumbGradientColors = intArrayOf(
        ContextCompat.getColor(context, circleColors.first),
        ContextCompat.getColor(context, circleColors.second)
      )
      // Shaders capture their colors when created, so both are rebuilt after the colors change.
      updateGradientShader()
      invalidateInnerThumb()
      postInvalidate()
    }

  /**
   * Устанавливаем список значений точек {@link Point} - Данный класс устроен следующим способом, где
   * 1. valueX значение, которое соответствует значению в {@link ChartOptions.labelsX}
   * 2. valueY значение, которое принято на оси Y
   * ```kotin
   * LineChartView.chartPoints = listOf(
   * LineChartView.Point(valueX = "1",valueY = 1f),
   * LineChartView.Point(valueX = "2",valueY = 2f)
   * )
   *  ```
   */
  var chartPoints: List<Point> = listOf()
    set(value) {
      field = value
      calculateChart()
      requestLayout()
      postInvalidate()
    }

  /**
   * Основные настройки графика.
   * ```kotin
   * LineChartView.options = ChartOptions(
   * labelsX = listOf("1","2"),
   * labelsY = listOf(1f,2f),
   * maxYValue = 2f
   * )
   * ```
   */
  var options: ChartOptions = ChartOptions.Default
    set(value) {
      // Equal options return early and skip relayout.
      if (value == field) {
        return
      }
      field = value

      // Labels are converted before the padding check, which measures the converted strings.
      labelsY = value.labelsY.map(value.labelsYConverter)

      maxValueY = value.maxYValue
      minValueY = value.minYValue

      height = when (value.type) {
        ChartType.COMPACT -> compactHeight
        ChartType.ORDINARY -> ordinaryHeight
      }
      labelsXPositionVertical = height - textPaintForNumbers.descent()


      updateStartCoordinatesPadding()
      updateThumbRadius(value.type)
      updateUnitBounds()
      calculateChart()

      requestLayout()
      postInvalidate()
    }

  private var unitXPositionVertical: Float = 0f
  private var unitXPositionHorizontal: Float = 0f

  private var unitYPositionVertical: Float = 0f
  private var unitYPositionHorizontal: Float = 0f

  // Отступ снизу относительно нижней границы вью
  private val bottomPadding = resources.getDimension(R.dimen.nlmk_line_chart_vertical_bottom_padding)

  // Отступ сверху в контентной области
  private val topPadding = resources.getDimension(R.dimen.nlmk_line_chart_vertical_top_padding)

  // Отступ для напечатания текста значения оси Y от левой границы
  private var startCoordinatesPadding = resources.getDimension(R.dimen.nlmk_line_chart_start_coordinates_padding)

  // Внутренний отступ для горизонтальных значений X
  private val axisXValuesPadding = resources.getDimension(R.dimen.nlmk_line_chart_axis_x_values_padding)

  // Размер текста для надписей не цифровых величин x и y
  private val conventionalUnitTextSize = resources.getDimension(R.dimen.nlmk_line_chart_conventional_unit_text_size)

  // Радиус кружка выбранной точки
  private var thumbRadius: Float = 0f

  // Радиус внутреннего круга выбранной точки
  private var thumbInnerRadius: Float = 0f

  // Размер шрифта (текста) для отображения значений по X, Y
  private val numbersTextSize = resources.getDimension(R.dimen.nlmk_line_chart_text_size)

  // Отступ значения на оси Y вверх
  private val axisYValuesTopPadding = resources.getDimension(R.dimen.nlmk_line_chart_values_y_top_padding)

  // Отступ текста надписи для условных единиц оси Y от левой границы
  private val axisYUnitLeftPadding = resources.getDimension(R.dimen.nlmk_line_chart_unit_x_left_padding)

  // Ширина линий
  private val lineWidth = resources.getDimension(R.dimen.nlmk_line_chart_stroke_width)

  // Ширина основной линии
  private val mainLineWidth = resources.getDimension(R.dimen.nlmk_line_chart_stroke_main_line_width)

  // Размер маленького кружка выбранной точки
  private val smallCircleSize = resources.getDimension(R.dimen.nlmk_line_chart_circle_small_size)

  // Размер большого кружка выбранной точки
  private val bigCircleSize = resources.getDimension(R.dimen.nlmk_line_chart_circle_big_size)

  // Значение высоты для компактного типа графика
  private var compactHeight = resources.getDimension(R.dimen.nlmk_line_chart_compact_chart_desire_height)

  // Значение высоты для обычного типа графика
  private var ordinaryHeight = resources.getDimension(R.dimen.nlmk_line_chart_ordinary_chart_desire_height)

  // Высота в зависимости от типа Chart
  private var height: Float = when (options.type) {
    ChartType.COMPACT -> compactHeight
    ChartType.ORDINARY -> ordinaryHeight
  }

  private var pointOfCircle = PointF(0f, 0f)

  private var labelsY: List<String> = emptyList()

  private val mainLinePath = Path()
  private val gradientPath = Path()

  private val gradientPaint = Paint()


  private var leftReferencePoints: List<PointF> = emptyList()
  private var rightReferencePoints: List<PointF> = emptyList()
  private var points: List<PointF> = emptyList()
  private var pointLabelIndices: List<Int> = emptyList()

  private var labelsYPositions: List<Float> = emptyList()

  private var chartGradientColors = intArrayOf()

  private var innerThumbGradientColors = intArrayOf()

  private var chartHeight = 0f
  private var chartWidth = 0f

  // Минимальное значение по оси Y
  private var minValueY = 0f

  // Максимальное значение по оси Y
  private var maxValueY = 1f

  // Шаг по оси графика Х
  private var axisXStep = 0f

  var pointXValue: CharSequence? = null
    set(value) {
      field = value
      // Only the marker moves, so the paths are not rebuilt.
      updatePoint()
      invalidate()
    }

  // Кисть для горизонтальных направляющих
  private var guidelinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    strokeWidth = lineWidth
    color = ContextCompat.getColor(context, R.color.nlmk_grey_light)
  }

  private var timeLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    strokeWidth = lineWidth
  }

  private var textPaintForNumbers = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    configureFromStyle(context, R.style.NlmkTextAppearance_TextMedium)
    textSize = numbersTextSize
    textAlign = Paint.Align.CENTER
    color = ContextCompat.getColor(context, R.color.nlmk_grey_main)
  }

  private var textVerticalPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    configureFromStyle(context, R.style.NlmkTextAppearance_TextMedium)
    textSize = numbersTextSize
    textAlign = Paint.Align.LEFT
    color = ContextCompat.getColor(context, R.color.nlmk_grey_main)
  }

  private var axisUnitTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
    configureFromStyle(context, R.style.NlmkTextAppearance_CaptionRegular)
    textSize = conventionalUnitTextSize
    textAlign = Paint.Align.LEFT
    color = ContextCompat.getColor(context, R.color.nlmk_grey_main)
  }

  private val mainLinePathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.STROKE
    strokeWidth = mainLineWidth
  }

  private val innerThumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }

  private val outerThumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
    color = ContextCompat.getColor(context, R.color.nlmk_white_100)
  }

  private val unitXTextBounds = Rect()
  private val unitYTextBounds = Rect()

  /**
   * Baseline is raised by the descent so descenders of X labels stay inside the view height.
   */
  private var labelsXPositionVertical = height - textPaintForNumbers.descent()

  init {
    // Property initializers do not run the setter, so this assignment is what fills the line, time
    // line and gradient colors.
    color = ColorShade.BLUE
    if (isInEditMode) {
      options = ChartOptions(
        labelsX = listOf("1", "3", "5", "7", "9"),
        labelsY = listOf(0.8f, 3.6f, 7.2f),
        maxYValue = 10f
      )
      chartPoints = listOf(
        Point(valueX = "1", valueY = 3.6f),
        Point(valueX = "5", valueY = 7.2f),
        Point(valueX = "9", valueY = 0.8f)
      )
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Height is always exact for the chart type and ignores heightMeasureSpec; only the width
    // follows the parent.
    val maxHeight = if (options.type == ChartType.COMPACT) {
      compactHeight.toInt()
    } else {
      ordinaryHeight.toInt()
    }

    val desiredWidth = suggestedMinimumWidth + paddingLeft + paddingRight

    val measuredWidth = measureDimension(desiredWidth, widthMeasureSpec)
    val measuredHeight = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)

    setMeasuredDimension(measuredWidth, measuredHeight)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    // Recalculating here picks up the real width, since calculateChart run before layout sees a
    // width of 0.
    calculateChart()
  }

  override fun onDraw(canvas: Canvas) {
    // Painter's order: guidelines and labels first, the fill under the line, and the selected
    // point on top.
    drawHorizontalGuidelinesAndAxisYValues(canvas)
    drawAxisXValues(canvas)
    drawUnitX(canvas)
    drawGradient(canvas)
    drawMainLine(canvas)
    drawUnitYToLabelsY(canvas)
    drawPoint(canvas)
  }

  private fun calculateChart() {
    chartHeight = height - topPadding - bottomPadding
    // maxValueY must be greater than minValueY, or the scale becomes infinite or negative.
    pixelsPerUnitY = chartHeight / (maxValueY - minValueY)
    chartWidth = width - startCoordinatesPadding - axisXValuesPadding * 2
    // labelsX needs at least two entries for a finite step; the first and last labels sit at the
    // two ends of chartWidth.
    axisXStep = chartWidth / (options.labelsX.size - 1)

    calculateValuesAxisY()
    calculatePoints()
    calculateReferencePoints()
    updatePoint()
    updateGradientShader()
    buildGradientPath()
    buildMainLinePath()
  }

  private var pixelsPerUnitY = 0f

  private fun updateUnitBounds() {
    options.unitX?.let { unitX ->
      if (!unitX.isBlank()) {
        axisUnitTextPaint.getTextBounds(unitX, 0, unitX.length, unitXTextBounds)
        unitXPositionHorizontal = 0F

        // y координата смещена вверх на половину descent относительно надписей значений оси x
        unitXPositionVertical = labelsXPositionVertical - textPaintForNumbers.descent() / 2
      }
    }

    options.unitY?.let { unitY ->
      if (!unitY.isBlank()) {
        axisUnitTextPaint.getTextBounds(unitY, 0, unitY.length, unitYTextBounds)

        // описание ось увеличенное в размер половины ширины надписи относительно левой границы View
        // с добавлением дополнительного отступа
        unitYPositionHorizontal = axisYUnitLeftPadding + unitYTextBounds.height() / 2
        unitYPositionVertical = height - bottomPadding
      }
    }
  }

  private fun setThumbRadius(radius: Float) {
    // Skipping an equal radius avoids rebuilding the inner shader.
    if (radius == thumbRadius) {
      return
    }
    thumbRadius = radius
    // Inner circle is 80% of the outer one, which leaves a white ring around it.
    thumbInnerRadius = radius * PART_OF_RADIUS
    invalidateInnerThumb()
  }

  private fun invalidateInnerThumb() {
    // Coordinates are local to the thumb, as drawPoint translates the canvas so the thumb's
    // top-left is the origin. With radius 10 and inner radius 8 the gradient runs from y 2 to 12
    // and is clamped below that.
    innerThumbPaint.shader = LinearGradient(
      0F, thumbRadius - thumbInnerRadius, 0F, thumbRadius * 2 - thumbInnerRadius,
      innerThumbGradientColors, null, Shader.TileMode.CLAMP
    )
  }

  private fun updateStartCoordinatesPadding() {
    // Если все надписи на оси Y короче трех символов, отступ остается прежним
    if (labelsY.all { it.length < LENGTH_LABEL_Y }) {
      return
    }

    startCoordinatesPadding =
      resources.getDimension(R.dimen.nlmk_line_chart_increased_for_start_coordinates_padding)
  }

  private fun updateThumbRadius(type: ChartType) {
    when (type) {
      ChartType.COMPACT -> setThumbRadius(smallCircleSize)
      ChartType.ORDINARY -> setThumbRadius(bigCircleSize)
    }
  }

  private fun updateGradientShader() {
    // Smallest y is the highest point on screen; the fill runs from full color there to
    // transparent at the baseline. An empty list falls back to 0.
    val y = points.map { it.y }.minOrNull() ?: 0F
    gradientPaint.shader = LinearGradient(
      0F, y, 0F, height - bottomPadding,
      chartGradientColors, null, Shader.TileMode.CLAMP
    )
  }

  private var isPointVisible: Boolean = false
  private fun updatePoint() {
    // Without a matching label or point the point and time line are hidden.
    val index = pointLabelIndices.indexOf(options.labelsX.indexOf(pointXValue))
    isPointVisible = index != -1

    if (index != -1)
      pointOfCircle.set(points[index].x, points[index].y)
  }

  private fun buildMainLinePath() {
    mainLinePath.reset()
    if (points.isEmpty()) return
    // Flat leads extend the line from the Y label column to the first point and from the last
    // point to the right edge of the view.
    mainLinePath.moveTo(startCoordinatesPadding, points.first().y)
    mainLinePath.lineTo(points.first().x, points.first().y)
    drawCubicLine(mainLinePath, points)
    mainLinePath.lineTo(width.toFloat(), points.last().y)
  }

  private fun buildGradientPath() {
    gradientPath.reset()
    if (points.isEmpty()) return
    // Closed outline: up the left edge, along the curve, down the right edge and back along the
    // baseline, so the fill covers only the area under the line.
    gradientPath.moveTo(startCoordinatesPadding, height - bottomPadding)
    gradientPath.lineTo(startCoordinatesPadding, points.first().y)
    gradientPath.lineTo(points.first().x, points.first().y)
    drawCubicLine(gradientPath, points)
    gradientPath.lineTo(width.toFloat(), points.last().y)
    gradientPath.lineTo(width.toFloat(), height - bottomPadding)
    gradientPath.lineTo(startCoordinatesPadding, height - bottomPadding)
  }

  private fun calculateReferencePoints() {
    val leftPoints = mutableListOf<PointF>()
    val rightPoints = mutableListOf<PointF>()

    val sizePoints = points.size
    for (i in 1 until sizePoints) {
      // Both control points of a segment share the midpoint x and keep the y of their own end, so
      // the curve leaves and enters each point horizontally and stays within the y range of its
      // two ends. For (0,100) to (40,60) the controls are (20,100) and (20,60).
      val x = (points[i].x + points[i - 1].x) / 2
      leftPoints.add(PointF(x, points[i].y))
      rightPoints.add(PointF(x, points[i - 1].y))
    }
    leftReferencePoints = leftPoints
    rightReferencePoints = rightPoints
  }

  private fun calculatePoints() {
    val startXValue = startCoordinatesPadding + axisXValuesPadding
    val startYValue = height - bottomPadding

    var prevIndex = -1
    val labelIndices = mutableListOf<Int>()
    // Matching walks labelsX left to right: each point takes the first label equal to its valueX
    // that lies after the label used by the previous point, and points with no such label are
    // dropped. With labelsX "1","2","1" and points "1","1", the points land on label indices 0 and
    // 2.
    points = chartPoints.mapNotNull { chartPoint ->
      var finalIndex = -1

      options.labelsX.forEachIndexed { pos, value ->
        if (finalIndex == -1 && pos > prevIndex && value == chartPoint.valueX) {
          finalIndex = pos
        }
      }

      if (finalIndex >= 0) {
        val x = startXValue + finalIndex * axisXStep
        // Screen y grows downward, so larger values sit higher. With height 200, topPadding 20 and
        // bottomPadding 30, chartHeight is 150; for a range of 0 to 10 that is 15 px per unit, and
        // valueY 4 maps to 170 - 60 = 110.
        val y = startYValue - (chartPoint.valueY - minValueY) * pixelsPerUnitY
        PointF(x, y)?.also {
          prevIndex = finalIndex
          labelIndices.add(finalIndex)
        }
      } else {
        null
      }
    }
    pointLabelIndices = labelIndices
  }

  private fun calculateValuesAxisY() {
    labelsYPositions = options.labelsY.map(::calculateValueAxisY)
  }

  private fun calculateValueAxisY(y: Float): Float {
    return height - bottomPadding - pixelsPerUnitY * (y - minValueY)
  }

  private fun drawAxisXValues(canvas: Canvas) {
    var startPoint = startCoordinatesPadding + axisXValuesPadding
    options.labelsX.forEachIndexed { i, value ->
      canvas.drawText(
        value,
        startPoint + i * axisXStep,
        labelsXPositionVertical,
        textPaintForNumbers
      )
    }
  }

  private fun drawUnitX(canvas: Canvas) {
    if (options.type == ChartType.COMPACT) {
      return
    }

    options.unitX?.let { unitX ->
      // y значение находится в оси y основых значений на оси x, поэтому x координаты меньше (левее)
      // чем x координты надписи основных значений на оси x
      canvas.drawText(
        unitX, unitXPositionHorizontal, unitXPositionVertical,
        axisUnitTextPaint
      )
    }
  }

  private fun drawUnitYToLabelsY(canvas: Canvas) {
    if (options.type == ChartType.COMPACT) {
      return
    }

    options.unitY?.let { unitY ->
      // Сохранение текущая матрица поворота
      canvas.save()

      // Поворачиваем Canvas
      canvas.rotate(ROTATE_ANGLE, unitYPositionHorizontal, unitYPositionVertical)
      canvas.drawText(
        unitY,
        unitYPositionHorizontal, unitYPositionVertical,
        axisUnitTextPaint
      )

      canvas.restore()
    }
  }

  private fun drawHorizontalGuidelinesAndAxisYValues(canvas: Canvas) {
    fun drawGuideline(canvas: Canvas, y: Float) {
      canvas.drawLine(startCoordinatesPadding, y, width.toFloat(), y, guidelinePaint)
    }

    labelsY.forEachIndexed { i, lineName ->
      drawGuideline(canvas, labelsYPositions[i])

      val valueY = labelsYPositions[i] + axisYValuesTopPadding
      // Rotated unit Y text spans upward from unitYPositionVertical by its text width; labels that
      // would overlap it are left out.
      if (options.unitY.isNullOrBlank() || valueY < unitYPositionVertical - unitYTextBounds.width())
        canvas.drawText(lineName, 0f, valueY, textVerticalPaint)
    }

    // Draws the baseline at minValueY when no label already covers it.
    if (!options.labelsY.contains(minValueY)) {
      drawGuideline(canvas, calculateValueAxisY(minValueY))
    }
  }

  private fun drawMainLine(canvas: Canvas) {
    canvas.drawPath(mainLinePath, mainLinePathPaint)
  }

  private fun drawCubicLine(path: Path, list: List<PointF>) {
    list.forEachIndexed { i, point ->
      if (i > 0) {
        // Segment i uses reference entry i - 1, so both reference lists hold exactly points.size -
        // 1 entries.
        path.cubicTo(
          rightReferencePoints[i - 1].x,
          rightReferencePoints[i - 1].y,
          leftReferencePoints[i - 1].x,
          leftReferencePoints[i - 1].y,
          point.x,
          point.y
        )
      }
    }
  }

  private fun drawGradient(canvas: Canvas) {
    canvas.drawPath(gradientPath, gradientPaint)
  }

  private fun drawPoint(canvas: Canvas) {
    if (!isPointVisible) {
      return
    }

    // Ends are inset by half the stroke width so the line stays inside the chart area.
    canvas.drawLine(
      pointOfCircle.x,
      height - bottomPadding - lineWidth / 2,
      pointOfCircle.x,
      topPadding + lineWidth / 2,
      timeLinePaint
    )

    // Circles are drawn at (r, r) in translated space so they line up with the inner shader
    // coordinates; the white circle goes first and the gradient circle on top.
    canvas.withTranslation(pointOfCircle.x - thumbRadius, pointOfCircle.y - thumbRadius) {
      drawCircle(thumbRadius, thumbRadius, thumbRadius, outerThumbPaint)
      drawCircle(thumbRadius, thumbRadius, thumbInnerRadius, innerThumbPaint)
    }
  }

  /**
   * - valueX значение, которое соответствует значению в {@link ChartOptions.labelsX}
   * - valueY значение, которое принято на оси Y
   */
  data class Point(
    val valueX: String,
    val valueY: Float
  )

  companion object {
    // Длина надписи для оси Y состоящие из цифр
    private const val LENGTH_LABEL_Y = 3

    // Поворот текста для условной еденицы оси Y
    private const val ROTATE_ANGLE = -90f

    // Процент радиуса для внутреннего круга который должен быть меньше внешнего круга
    private const val PART_OF_RADIUS: Float = 0.8f
  }
}
