/*
 * Draws a 240 dp half-circle gauge: a gradient outer arc and a dashed inner arc, each running
 * clockwise from 9 o'clock over the top to 3 o'clock, plus a round marker on the outer arc and an
 * arrow inside the inner one. updateUI turns a progress value into an angle, picks coloured or
 * grey bitmaps and redraws. The draw methods then split each arc at that angle. Each draw reads
 * driver_dutystatus from MMKV: 2, which is also the default, shows the split, and any other value
 * draws whole arcs in grey tones.
 */
package com.quararix.mk.manage.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.quararix.mk.manage.R;
import com.quararix.mk.manage.common.util.MMKVManager;
import com.quararix.mk.manage.common.util.Utils;

/**
 * 驾驶报告积分规划自定义View
 */

public class ScoreView extends View {
    private Bitmap circleBitmap;
    private Bitmap arrowBitmap;
    private Paint bitmapPaint;
    private float arrowBitmapHeight;

    /**
     * Half the marker bitmap's width; the outer arc is inset by it so the marker's centre sits on
     * the arc.
     */
    private float circleRadius;
    private float arrowMargin;
    /**
     * Degrees from the left end, 0 to 180 while progress is within total; the marker, the arrow
     * and the arc splits all use it.
     */
    private float angle;//旋转角度

    private float canvasWidth;
    /**
     * Half of canvasWidth, so it is both the centre's x and y and the radius of the drawing area.
     */
    private float canvasRadius;//画布中心点坐标

    private Paint outPaint;
    private RectF outRectf;
    private float outCircleWidth;

    private Paint innerPaint;
    private RectF innerRectf;
    private float innerCircleWidth;
    private float innerRadius;

    public ScoreView(Context context) {
        super(context);
        init();
    }

    public ScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_circle);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_arrow_gray);
        circleRadius = circleBitmap.getWidth() / 2.0f;
        arrowBitmapHeight = arrowBitmap.getHeight();
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);//抗锯齿
        bitmapPaint.setFilterBitmap(true);
        arrowMargin = Utils.dip2px(getContext(), 6);

        canvasWidth = Utils.dip2px(getContext(), 240);
        canvasRadius = Utils.dip2px(getContext(), 120);
        outCircleWidth = Utils.dip2px(getContext(), 4);
        innerCircleWidth = Utils.dip2px(getContext(), 1);
        innerRadius = Utils.dip2px(getContext(), 96);

        outRectf = new RectF();
        // The outer arc's radius is 120 dp minus circleRadius, which is where drawCirclePoint
        // places the marker's centre.
        outRectf.left = circleRadius;
        outRectf.top = circleRadius;
        outRectf.right = canvasWidth - outRectf.left;
        outRectf.bottom = canvasWidth - outRectf.top;

        innerRectf = new RectF();
        innerRectf.left = canvasRadius - innerRadius;
        innerRectf.top = canvasRadius - innerRadius;
        innerRectf.right = canvasRadius + innerRadius;
        innerRectf.bottom = canvasRadius + innerRadius;

        outPaint = new Paint();
        outPaint.setAntiAlias(true);
        outPaint.setStyle(Paint.Style.STROKE);
        outPaint.setStrokeWidth(outCircleWidth);//画笔粗细为4dp

        innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        innerPaint.setAntiAlias(true);
        innerPaint.setStyle(Paint.Style.STROKE);
        innerPaint.setColor(getResources().getColor(R.color.gray_b9c1cc));
        innerPaint.setStrokeWidth(innerCircleWidth);//画笔粗细为1dp
        // Dashes of 5 dp with 3 dp gaps.
        PathEffect effects = new DashPathEffect(new float[]{Utils.dip2px(getContext(), 5),
                Utils.dip2px(getContext(), 3)}, 0);
        innerPaint.setPathEffect(effects);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawOutCircle(canvas);
        drawInnerCircle(canvas);
        drawCirclePoint(canvas);
        drawArrow(canvas);
    }

    /**
     * 绘制外层大圆弧
     */
    private void drawOutCircle(Canvas canvas) {
        // SweepGradient positions are fractions of a full turn clockwise from 3 o'clock, so the
        // arc from 180° to 180° plus angle covers 0.5 to z. For example, an angle of 90 gives z
        // 0.75.
        float sweepAngle = angle / 180;
        float z = 0.5f + 0.5f * sweepAngle;

        if (MMKVManager.get().decodeInt("driver_dutystatus", 2) == 2) {
            //左半边
            int[] circleLeft = new int[]{ContextCompat.getColor(getContext(), R.color.yellow_f8c71d),
                    ContextCompat.getColor(getContext(), R.color.red_ff0404)};
            // Colour runs from yellow at z/2 to red at z, so the progress part always ends in full
            // red.
            float[] leftPoint = new float[]{z / 2, z};
            SweepGradient sweepGradientLeft = new SweepGradient(canvasRadius, canvasRadius, circleLeft, leftPoint);
            outPaint.setShader(sweepGradientLeft);
            canvas.drawArc(outRectf, 180, angle, false, outPaint);

            //右半边
            int[] circleRight = new int[]{ContextCompat.getColor(getContext(), R.color.black_252b37),
                    ContextCompat.getColor(getContext(), R.color.gray_edfbec)};
            // The rest of the half circle, from z to 1, blends from the dark colour to the light
            // one.
            float[] rightPoint = new float[]{z, 1};
            SweepGradient sweepGradientRight = new SweepGradient(canvasRadius, canvasRadius, circleRight, rightPoint);
            outPaint.setShader(sweepGradientRight);
            canvas.drawArc(outRectf, 180 + angle, 180 - angle, false, outPaint);
        } else {
            int[] circle = new int[]{ContextCompat.getColor(getContext(), R.color.gray_dbe1e9),
                    ContextCompat.getColor(getContext(), R.color.all_white)};
            // The top half, 0.5 to 1, stays the first grey up to 0.75 and then fades to white.
            float[] point = new float[]{0.75f,1};
            SweepGradient sweepGradient = new SweepGradient(canvasRadius, canvasRadius, circle,point);
            outPaint.setShader(sweepGradient);
            canvas.drawArc(outRectf, 180, 180, false, outPaint);
        }
    }

    /**
     * 绘制内层小圆弧
     */
    private void drawInnerCircle(Canvas canvas) {
        if (MMKVManager.get().decodeInt("driver_dutystatus", 2) == 2) {
            innerPaint.setColor(getResources().getColor(R.color.gray_b9c1cc));
            // Same split as the outer arc: the covered part uses the solid grey and the rest uses
            // the _33 variant.
            canvas.drawArc(innerRectf, 180, angle, false, innerPaint);
            innerPaint.setColor(getResources().getColor(R.color.gray_b9c1cc_33));
            canvas.drawArc(innerRectf, 180 + angle, 180 - angle, false, innerPaint);
        } else {
            innerPaint.setColor(getResources().getColor(R.color.gray_b9c1cc_33));
            canvas.drawArc(innerRectf, 180, 180, false, innerPaint);
        }

    }

    /**
     * 绘制圆弧处原型点
     */
    private void drawCirclePoint(Canvas canvas) {
        Matrix matrix = new Matrix();
        // For a square marker bitmap this puts its centre at the arc's left end. Rotating about
        // the centre by angle then moves it clockwise along the arc; 90 puts it at the top.
        matrix.postTranslate(0, canvasRadius - circleRadius);
        matrix.postRotate(angle, canvasRadius, canvasRadius);
        canvas.drawBitmap(circleBitmap, matrix, bitmapPaint);
    }

    /**
     * 绘制箭头
     */
    private void drawArrow(Canvas canvas) {
        Matrix matrix = new Matrix();
        // Places the arrow 6 dp inside the inner circle's left edge, vertically centred on the
        // centre line, and then turns it with the marker.
        matrix.postTranslate(canvasRadius - innerRadius + arrowMargin, canvasRadius - arrowBitmapHeight / 2);
        matrix.postRotate(angle, canvasRadius, canvasRadius);
        canvas.drawBitmap(arrowBitmap, matrix, bitmapPaint);
    }

    /**
     * 更新 View
     */
    public void updateUI(float total, float progress) {
        // Maps progress onto 0 to 180°; total 100 with progress 25 gives 45. A total of 0 gives
        // infinity or NaN, and progress above total passes 180.
        angle = progress * (180 / total);
        if (MMKVManager.get().decodeInt("driver_dutystatus", 2) == 2) {
            // Bitmaps follow the same status check as the draw methods, but only here. Their sizes
            // are reread because drawCirclePoint and drawArrow use them.
            circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_circle);
            arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_arrow);
        } else {
            circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_circle_gray);
            arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_score_arrow_gray);
        }
        circleRadius = circleBitmap.getWidth() / 2.0f;
        arrowBitmapHeight = arrowBitmap.getHeight();
        postInvalidate();
    }
}
