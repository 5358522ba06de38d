package com.teltenia.libs.uikit.buttons.tags

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.teltenia.libs.uikit.ColorShade
import com.teltenia.libs.uikit.R

/**
 * Кнопка-тег.
 * Можно задавать цвет тега из предопределенных [ColorShade].
 * Этот класс - абстрактный.
 * Хорошая практика - наследоваться от него и использовать
 * потомков, например [FilledTagButton].
 * */
abstract class TagButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Определяет цвет тега, по умолчанию - [ColorShade.BLUE].
     * При назначении нового значения, происходит перекрашивание тега.
     * */
    var tagColor: ColorShade = ColorShade.BLUE
        set(value) {
            field = value
            // Every assignment repaints, even when the same value is assigned again. The middle
            // argument is resolved from value.main as written.
            onColorChange(
                ContextCompat.getColor(context, value.main),
                ContextCompat.getColor(context, value.main),
                ContextCompat.getColor(context, value.light),
            )
        }

    // This runs in the base constructor, before any subclass init block. So onColorChange is first
    // called before subclass state exists and must rely only on MaterialButton properties.
    init {
        context.obtainStyledAttributes(attrs, R.styleable.TagButton).also {
            // A missing attribute gives index 0, the first declared ColorShade. The attribute's
            // integer values must follow the enum's declaration order, and an out-of-range value
            // throws.
            tagColor = ColorShade.values()[it.getInteger(R.styleable.TagButton_nlmk_tagColor, 0)]
            it.recycle()
        }
    }

    /**
     * Вызывается при каждой смене цвета кнопки [tagColor].
     * Реализация зависит от наследника.
     *
     * Параметры имеют разное смысловое назначение:
     *
     * @param main основной цвет, используется в качестве цвета шрифта,
     * максимальный контраст к светлому цвету.
     *
     * @param medium средний цвет компонента [main], используется как цвет ripple-ов.
     *
     * @param light светлый цвет компонента [main], используется как цвет фона или границ.
     *
     * */
    protected abstract fun onColorChange(@ColorInt main: Int, @ColorInt medium: Int, @ColorInt light: Int)
}
