/*
 * Robolectric tests for ImageManager's Glide loaders, its resize URL builder, URLImageParser with
 * URLDrawable, and SpanImageSpan, run with native graphics so bitmaps decode and their pixels can
 * be read. setUp encodes a 40 × 20 red PNG and serves it from a local HttpServer at /red.png;
 * other paths on that server have no handler, which is how a missing image is made. tearDown stops
 * the server and tears Glide down, so its singleton and caches do not carry into the next test.
 */
package com.selmevia.gxcf.utils.glide;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.text.*;
import android.text.style.ImageSpan;
import android.view.ViewGroup.LayoutParams;
import android.widget.*;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selmevia.gxcf.R;
import com.sun.net.httpserver.*;

import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import static android.view.View.MeasureSpec.*;
import static com.selmevia.gxcf.TestBackend.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String image;
    private byte[] png;

    @Before
    public void setUp() throws Exception {
        // The width is twice the height, so the tests can check that scaling keeps a 2 : 1 ratio.
        Bitmap red = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, out);
        png = out.toByteArray();
        // Port 0 lets the system choose a free port, and a backlog of 0 asks for the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/red.png", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // The content length equals the PNG's size, so the body is sent with a fixed
                // length instead of in chunks.
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
                exchange.close();
            }
        });
        server.start();
        image = "http://127.0.0.1:" + server.getAddress().getPort() + "/red.png";
    }

    @After
    public void tearDown() {
        server.stop(0);
        Glide.tearDown();
    }

    private ImageView imageView() {
        ImageView view = new ImageView(context);
        // The view is never laid out, so these 100 × 100 layout params set the size Glide loads
        // at.
        view.setLayoutParams(new LayoutParams(100, 100));
        return view;
    }

    /** Waits for the drawable that follows the one shown now (the placeholder). */
    private static Drawable awaitNext(final ImageView view) throws Exception {
        // The drawables are compared by reference, so any new drawable ends the wait, even one
        // with the same color as the placeholder.
        final Drawable shown = view.getDrawable();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return view.getDrawable() != shown;
            }
        });
        return view.getDrawable();
    }

    private static Bitmap awaitBitmap(ImageView view) throws Exception {
        return ((BitmapDrawable) awaitNext(view)).getBitmap();
    }

    @Test
    public void urlImageShowsThePlaceholderThenTheImageOrTheErrorImage() throws Exception {
        ImageView view = imageView();
        ImageManager.loadUrlImage(context, R.color.text_color, image, view);
        // The placeholder from R.color.text_color is a color drawable, set at once before the
        // load.
        assertEquals(0xFF333333, ((ColorDrawable) view.getDrawable()).getColor());
        Bitmap bitmap = awaitBitmap(view);
        // The 40 × 20 image, scaled into the 100 × 100 view, stays twice as wide as tall, and the
        // point (50, 25) falls inside it.
        assertEquals(2 * bitmap.getHeight(), bitmap.getWidth());
        assertEquals(Color.RED, bitmap.getPixel(50, 25));
        view = imageView();
        // Without a placeholder id, the same 0xFFE5E5E5 color shows both while loading and after
        // the 404, so only the reference change marks the error image.
        ImageManager.loadUrlImage(context, image.replace("red", "gone"), view);
        assertEquals(0xFFE5E5E5, ((ColorDrawable) view.getDrawable()).getColor());
        assertEquals(0xFFE5E5E5, ((ColorDrawable) awaitNext(view)).getColor());
    }

    @Test
    public void fileAndResourceImagesLoad() throws Exception {
        File file = folder.newFile("red.png");
        Files.write(file.toPath(), png);
        ImageView view = imageView();
        ImageManager.loadLocalImage(context, R.color.text_color, file.getAbsolutePath(), view);
        assertEquals(Color.RED, awaitBitmap(view).getPixel(50, 25));
        view = imageView();
        ImageManager.loadResImage(context, R.mipmap.ic_dialog_loading, view);
        // The resource is loaded at the view's 100-pixel height.
        assertEquals(100, awaitBitmap(view).getHeight());
    }

    @Test
    public void circleImageIsASquareWithTransparentCorners() throws Exception {
        ImageView view = imageView();
        ImageManager.loadCircleImage(context, image, view);
        Bitmap bitmap = awaitBitmap(view);
        int size = bitmap.getWidth();
        assertEquals(size, bitmap.getHeight());
        // Both corners have alpha 0, so the sum is 0 only if neither corner is drawn.
        assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)) + Color.alpha(bitmap.getPixel(size - 1, size - 1)));
        assertEquals(Color.RED, bitmap.getPixel(size / 2, size / 2));
    }

    @Test
    public void urlBitmapArrivesOnTheMainThreadAtItsOwnSize() throws Exception {
        final String[] got = new String[1];
        // A SimpleTarget with no size asks for the original size, so 40 × 20 arrives; the appended
        // flag records whether the callback ran on the main looper.
        ImageManager.loadUrlBitmap(context, 0, image, new SimpleTarget<Bitmap>() {
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                got[0] = resource.getWidth() + "x" + resource.getHeight() + (Looper.myLooper() == Looper.getMainLooper());
            }
        });
        await(new Callable<Boolean>() {
            public Boolean call() {
                return got[0] != null;
            }
        });
        assertEquals("40x20true", got[0]);
    }

    @Test
    public void imageUrlsAskForAResizedImage() {
        // The second argument is the width and the third the height: (10, 20) gives w_10 and h_20;
        // the one-argument form uses 100 for both.
        assertEquals("u?x-oss-process=image/resize,m_fill,h_20,w_10", ImageManager.getImageUrl("u", 10, 20));
        assertEquals("u?x-oss-process=image/resize,m_fill,h_100,w_100", ImageManager.getImageUrl("u"));
    }

    @Test
    public void htmlImagesAreScaledToTheTextViewWidth() throws Exception {
        // The 40 × 20 image is scaled to the text view's width, smaller or larger: 30 gives bounds
        // of 30 × 15, and 300 gives 300 × 150.
        for (int width : new int[]{30, 300}) {
            TextView view = new TextView(context);
            view.setLayoutParams(new LayoutParams(width, LayoutParams.WRAP_CONTENT));
            view.measure(makeMeasureSpec(width, EXACTLY), makeMeasureSpec(0, UNSPECIFIED));
            view.layout(0, 0, width, view.getMeasuredHeight());
            view.setText(Html.fromHtml("<img src=\"" + image + "\">", new URLImageParser(context, view), null));
            final Drawable drawable = ((Spanned) view.getText()).getSpans(0, 1, ImageSpan.class)[0].getDrawable();
            assertTrue(drawable instanceof URLDrawable);
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return !drawable.getBounds().isEmpty();
                }
            });
            // Runs what the image's arrival queued on the main looper, so the text is laid out
            // again with the image's height.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new Rect(0, 0, width, width / 2), drawable.getBounds());
            assertTrue(view.getLayout().getHeight() >= width / 2);
            // The bitmap is 9 pixels larger each way, so a pixel just outside the bounds shows
            // whether drawing stays inside them.
            Bitmap drawn = Bitmap.createBitmap(width + 9, width / 2 + 9, Bitmap.Config.ARGB_8888);
            drawable.draw(new Canvas(drawn));
            assertEquals(Color.RED, drawn.getPixel(width - 1, width / 2 - 1));
            assertEquals(0, drawn.getPixel(width + 5, width / 2 + 5));
        }
        // before the text view is laid out, the image takes the screen's width
        TextView view = new TextView(context);
        view.setText(Html.fromHtml("<img src=\"" + image + "\">", new URLImageParser(context, view), null));
        final Drawable drawable = ((Spanned) view.getText()).getSpans(0, 1, ImageSpan.class)[0].getDrawable();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return !drawable.getBounds().isEmpty();
            }
        });
        int screen = context.getResources().getDisplayMetrics().widthPixels;
        assertEquals(new Rect(0, 0, screen, screen / 2), drawable.getBounds());
    }

    @Test
    public void spanImageIsCentredOnTheTextLine() {
        SpanImageSpan span = new SpanImageSpan(context, R.mipmap.ic_dialog_loading);
        Rect bounds = span.getDrawable().getBounds();
        int half = bounds.height() / 2;
        Paint paint = new Paint();
        paint.setTextSize(40);
        int quarter = (paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top) / 4;
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        // getSize returns the drawable's right edge and rewrites the metrics so the image is
        // centred on the text: top and ascent become -half - quarter, descent and bottom half -
        // quarter; an image 60 tall with quarter 12 gives -42 and 18.
        assertEquals(bounds.right, span.getSize(paint, "x", 0, 1, fm));
        assertArrayEquals(new int[]{-half - quarter, -half - quarter, half - quarter, half - quarter},
                new int[]{fm.top, fm.ascent, fm.descent, fm.bottom});
        // With null metrics, getSize still returns the width.
        assertEquals(bounds.right, span.getSize(paint, "x", 0, 1, null));
        final float[] moved = new float[2];
        // This Canvas subclass records the offsets passed to translate during draw instead of
        // moving anything.
        span.draw(new Canvas(Bitmap.createBitmap(99, 99, Bitmap.Config.ARGB_8888)) {
            @Override
            public void translate(float dx, float dy) {
                moved[0] = dx;
                moved[1] = dy;
            }
        }, "x", 0, 1, 7, 10, 30, 30 + bounds.height(), paint);
        // Here x is 7, top 10, y 30 and bottom 30 + h; the expected 20 equals (10 + 30 + h) / 2 -
        // h / 2, the midpoint of top and bottom less half the image height, for any h.
        assertArrayEquals(new float[]{7, 20}, moved, 0);
    }
}
