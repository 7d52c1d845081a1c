// A stand-in for Konfetti 1.1.x, which isn't served here: a view that draws the particles of the systems built on it until they die.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KonfettiView extends View {

    private final List<ParticleSystem> systems = new ArrayList<>();
    private long lastFrame;

    public KonfettiView(Context context) {
        super(context);
    }

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KonfettiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ParticleSystem build() {
        return new ParticleSystem(this);
    }

    void start(ParticleSystem system) {
        if (systems.isEmpty()) lastFrame = SystemClock.uptimeMillis();
        systems.add(system);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = SystemClock.uptimeMillis();
        long elapsed = now - lastFrame;
        lastFrame = now;
        for (Iterator<ParticleSystem> it = systems.iterator(); it.hasNext(); ) {
            if (!it.next().render(canvas, elapsed)) it.remove();
        }
        if (!systems.isEmpty()) postInvalidateOnAnimation();
    }
}
