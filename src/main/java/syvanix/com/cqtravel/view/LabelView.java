/*
 * Draws a corner ribbon label: a diagonal band running from the top-left edge to the bottom-right
 * edge of a square view, filled with a solid color or a two-color gradient, with text laid along
 * the band. The setters store the label text or colors, and onDraw rebuilds both paths and the
 * shader from the measured size on every pass. onMeasure keeps the view square, so the band always
 * runs at 45 degrees, which the text offset math in onDraw depends on.
 */
package syvanix.com.cqtravel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

public class LabelView extends View {

    /**
     * Outline of the band, rebuilt in onDraw from the current measured size.
     */
    private Path path;
    private Paint paint;
    /**
     * Thickness of the band along the top and right edges, in pixels, set once in init from a dp
     * value.
     */
    private int labelWidth;
    /**
     * Resolved ARGB gradient colors, despite the name; null means the solid color already set on
     * paint is used instead.
     */
    private int[] colorRes;
    private LinearGradient gradient;
    private Paint textPaint;
    private String labelText;
    /**
     * Straight line near the band's center that drawTextOnPath follows.
     */
    private Path textPath;

    public LabelView(Context context) {
        super(context);
        init();
    }

    public LabelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LabelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Triggers a redraw so new text appears without a layout pass.
     */
    public void setLabelText(String labelText) {
        this.labelText = labelText;
        invalidate();
    }

    /**
     * Resolves both color resources now and keeps the ARGB values; the shader built from them is
     * only created in onDraw, once the measured size is known.
     */
    public void setBackgroundGradient(@ColorRes int startColor, @ColorRes int endColor) {
        int[] colors = new int[]{
                ContextCompat.getColor(getContext(), startColor),
                ContextCompat.getColor(getContext(), endColor)
        };
        this.colorRes = colors;
    }

    /**
     * Clearing colorRes makes onDraw remove any shader, so this solid color takes over from an
     * earlier gradient.
     */
    public void setLabelBackgroundColor(@ColorRes int color) {
        colorRes = null;
        paint.setColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * Shared by all constructors; sets white 11.5sp text centered on its path, a 29dp band, and a
     * default label string used until setLabelText is called.
     */
    private void init() {
        path = new Path();
        textPath = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(SizeUtils.sp2px(11.5f));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        labelWidth = SizeUtils.dp2px(29);
        labelText = "待付款";
    }

    /**
     * Makes the view square by measuring both sides against the smaller incoming size; for
     * example, specs of 200 by 120 become AT_MOST 120 for both, and the default View measurement
     * then reports 120 by 120.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int mW = MeasureSpec.getSize(widthMeasureSpec);
        int mH = MeasureSpec.getSize(heightMeasureSpec);
        int min = Math.min(mW, mH);
        super.onMeasure(MeasureSpec.makeMeasureSpec(min, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(min, MeasureSpec.AT_MOST));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The gradient runs along the band's center line, from the middle of its top edge to the
        // middle of its right edge, and is rebuilt on every draw so it follows size changes.
        if (colorRes != null) {
            float startX = labelWidth / 2f;
            float startY = 0;
            float endY = getMeasuredHeight() - labelWidth / 2f;
            float endX = getMeasuredWidth();
            gradient = new LinearGradient(startX, startY, endX, endY, colorRes, null, Shader.TileMode.CLAMP);
            paint.setShader(gradient);
        } else {
            paint.setShader(null);
        }

        // The four points trace (0,0), (labelWidth,0), (W, H-labelWidth), (W,H), giving a band of
        // constant width along the diagonal.
        path.reset();

        path.moveTo(0f, 0f);
        path.lineTo(labelWidth, 0f);
        path.lineTo(getMeasuredWidth(), getMeasuredHeight() - labelWidth);

        path.lineTo(getMeasuredWidth(), getMeasuredHeight());
        path.close();

        canvas.drawPath(path, paint);


        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // A quarter of the text line height divided by sin 45 degrees turns a shift perpendicular
        // to the diagonal into the equal shift along x and y needed to move a 45 degree line by
        // that distance.
        float fontHeight = (float) ((fontMetrics.bottom - fontMetrics.top + fontMetrics.leading) / 4 / Math.sin(Math.PI / 4));

        textPath.reset();

        // Moving the start left and the end down by fontHeight shifts the center line toward the
        // lower left, so the baseline sits below the center and the glyphs look centered in the
        // band; CENTER alignment with zero offset places the text at the middle of this path.
        textPath.moveTo(labelWidth / 2f - fontHeight, 0f);
        textPath.lineTo(getMeasuredWidth(), getMeasuredHeight() - labelWidth / 2f + fontHeight);
        canvas.drawTextOnPath(labelText, textPath, 0, 0, textPaint);
    }
}
