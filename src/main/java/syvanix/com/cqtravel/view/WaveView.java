package syvanix.com.cqtravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

/**
 * Voice wave shown while recording: three sine lines across the view whose height follows the
 * amplitude (SoundRecorder2 sends 0.8 when quiet up to 2.2 when loud; 2.2 fills the height). Each
 * new amplitude also moves the waves along. setAmplitude may be called from any thread.
 */
public class WaveView extends View {

    private static final float MAX_AMPLITUDE = 2.2f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private volatile float amplitude;
    private volatile float phase;

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(SizeUtils.dp2px(1.5f));
        paint.setColor(0xFF2FA0F6);
    }

    public void setAmplitude(float amplitude) {
        this.amplitude = amplitude;
        phase += 0.6f;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || amplitude <= 0) return;
        float mid = h / 2f;
        float maxHeight = mid * Math.min(amplitude, MAX_AMPLITUDE) / MAX_AMPLITUDE;
        for (int line = 0; line < 3; line++) {
            float height = maxHeight * (1 - line * 0.3f);
            paint.setAlpha(255 - line * 80);
            path.reset();
            for (int x = 0; x <= w; x += 4) {
                float t = (float) x / w;
                // The envelope pins both ends to the middle line so the wave swells in the centre.
                float envelope = (float) Math.sin(Math.PI * t);
                float y = mid + height * envelope * (float) Math.sin(2 * Math.PI * 2 * t + phase + line);
                if (x == 0) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            canvas.drawPath(path, paint);
        }
    }
}
