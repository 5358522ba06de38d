// Stand-in for the PDF viewer (com.github.barteksc.pdfviewer, android-pdf-viewer), written here: only the members
// the app calls. The library draws pages with pdfium, a native library that doesn't load here; this view shows the
// document's name and page count instead, read off the PDF's bytes.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends RelativeLayout {

    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![s\\w])");
    private static final Pattern COUNT = Pattern.compile("/Type\\s*/Pages\\b[^>]*?/Count\\s+(\\d+)|/Count\\s+(\\d+)[^>]*?/Type\\s*/Pages\\b");

    private final TextView text;
    private float minZoom = 1f;
    private float maxZoom = 3f;
    private int pageCount = 0;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public float getMinZoom() {
        return minZoom;
    }

    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public int getPageCount() {
        return pageCount;
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName, () -> getContext().getAssets().open(assetName));
    }

    public Configurator fromFile(File file) {
        return new Configurator(file.getName(), () -> new FileInputStream(file));
    }

    interface Source {
        InputStream open() throws IOException;
    }

    /** The number of pages: the page objects, or else the page tree's count (pages in compressed streams). */
    static int countPages(byte[] pdf) {
        String body = new String(pdf, StandardCharsets.ISO_8859_1);
        int pages = 0;
        Matcher m = PAGE.matcher(body);
        while (m.find()) pages++;
        if (pages > 0) return pages;
        Matcher c = COUNT.matcher(body);
        while (c.find()) pages = Math.max(pages, Integer.parseInt(c.group(1) != null ? c.group(1) : c.group(2)));
        return pages;
    }

    public class Configurator {
        private final String name;
        private final Source source;

        Configurator(String name, Source source) {
            this.name = name;
            this.source = source;
        }

        /**
         * The whole document is read and counted on the calling thread before this returns, and a
         * failure shows up as the view's text; the library loads in the background, renders the
         * pages and reports a failure through its listeners.
         */
        public void load() {
            try (InputStream in = source.open()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
                pageCount = countPages(bytes.toByteArray());
                text.setText(name + " — " + pageCount + " стр.");
            } catch (IOException e) {
                pageCount = 0;
                text.setText(name + ": " + e.getMessage());
            }
        }
    }
}
