/*
 * Draws three green rings in the centre of a RelativeLayout, behind its children, once
 * startRippleAnimation is called. A repeating three-second linear animator moves progress from 0
 * to 1 and invalidates the view on every update. onDraw turns progress into each ring's radius and
 * alpha. The animator is cancelled when the view leaves its window.
 */
package com.ixlevex.randomvideochat.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that draws rings behind its children; once started they grow from its centre
 * and fade, over and over.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RING_COUNT = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this line no ring would appear.
        setWillNotDraw(false);
        paint.setColor(Color.parseColor("#2e7d32"));
    }

    public void startRippleAnimation() {
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before startRippleAnimation no ring is drawn, even though the layout itself draws.
        if (animator == null) {
            return;
        }
        // Rings grow to half the shorter side, so a 300 by 200 view has a largest radius of 100.
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        for (int i = 0; i < RING_COUNT; i++) {
            // Each ring is a third of a cycle behind the one before it.
            float fraction = (progress + (float) i / RING_COUNT) % 1f;
            // At progress 0.5 the fractions are 0.5, 0.83 and 0.17, so a radius of 100 gives rings
            // of 50, 83 and 17 with alphas 80, 26 and 133.
            paint.setAlpha((int) (160 * (1 - fraction)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * fraction, paint);
        }
    }
}
