/*
 * Stand-in for the device's display, which a SurfaceView under Robolectric lacks: a SurfaceHolder
 * whose Surface is valid and whose canvas draws into one Bitmap. It keeps the text drawn in the
 * last posted frame and counts the frames. Only what the screens call does anything.
 */
package display;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

public class BitmapSurfaceHolder implements SurfaceHolder {
    private final Bitmap bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888);
    private final Surface surface = new Surface() {
        @Override
        public boolean isValid() {
            // Always valid here, whereas a real Surface reports valid only while it is backed by a
            // created native surface.
            return true;
        }
    };
    private List<String> drawing = new ArrayList<>();
    private volatile List<String> shown = new ArrayList<>();
    private volatile int frames;

    /** The text drawn in the last posted frame. */
    public List<String> shownText() {
        return shown;
    }

    public int frames() {
        return frames;
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public Canvas lockCanvas() {
        List<String> texts = new ArrayList<>();
        drawing = texts;
        return new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        };
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return lockCanvas();
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        shown = drawing;
        frames++;
    }

    @Override
    public void addCallback(Callback callback) {}

    @Override
    public void removeCallback(Callback callback) {}

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {}

    @Override
    public void setFixedSize(int width, int height) {}

    @Override
    public void setSizeFromLayout() {}

    @Override
    public void setFormat(int format) {}

    @Override
    public void setKeepScreenOn(boolean screenOn) {}

    @Override
    public Rect getSurfaceFrame() {
        return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}
