// A stand-in for Konfetti 1.1.x, which isn't served here: bursts particles of the given colours, shapes and sizes from a point, in random directions and speeds within the given ranges; they fall, and fade out at the end of their life when asked.
package nl.dionsegijn.konfetti;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

public class ParticleSystem {

    /** Downward pull in dp per frame squared (a frame being 1/60 s) for a mass of 1. */
    private static final float GRAVITY = 0.01f;

    private final KonfettiView view;
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Particle> particles = new ArrayList<>();
    private int[] colors = {0xFFFF0000};
    private Shape[] shapes = {Shape.RECT};
    private Size[] sizes = {new Size(16, 5f)};
    private double minDegrees, maxDegrees = 359d;
    private float minSpeed = 1f, maxSpeed = 5f;
    private boolean fadeOut;
    private long timeToLive = 2000L;
    private float x, y;

    ParticleSystem(KonfettiView view) {
        this.view = view;
    }

    public ParticleSystem addColors(int... colors) {
        this.colors = colors;
        return this;
    }

    public ParticleSystem setDirection(double minDegrees, double maxDegrees) {
        this.minDegrees = minDegrees;
        this.maxDegrees = maxDegrees;
        return this;
    }

    public ParticleSystem setSpeed(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        return this;
    }

    public ParticleSystem setFadeOutEnabled(boolean fade) {
        fadeOut = fade;
        return this;
    }

    public ParticleSystem setTimeToLive(long timeInMillis) {
        timeToLive = timeInMillis;
        return this;
    }

    public ParticleSystem addShapes(Shape... shapes) {
        this.shapes = shapes;
        return this;
    }

    public ParticleSystem addSizes(Size... sizes) {
        this.sizes = sizes;
        return this;
    }

    public ParticleSystem setPosition(float x, float y) {
        this.x = x;
        this.y = y;
        return this;
    }

    public void burst(int amount) {
        float density = view.getResources().getDisplayMetrics().density;
        for (int i = 0; i < amount; i++) {
            double angle = Math.toRadians(minDegrees + random.nextDouble() * (maxDegrees - minDegrees));
            float speed = (minSpeed + random.nextFloat() * (maxSpeed - minSpeed)) * density;
            Size size = sizes[random.nextInt(sizes.length)];
            particles.add(new Particle(x, y, speed * (float) Math.cos(angle), speed * (float) Math.sin(angle),
                    size.sizeInDp * density, size.mass, colors[random.nextInt(colors.length)], shapes[random.nextInt(shapes.length)]));
        }
        view.start(this);
    }

    /** Moves the particles on by elapsedMillis and draws them; false once all have died. */
    boolean render(Canvas canvas, long elapsedMillis) {
        float density = view.getResources().getDisplayMetrics().density;
        float frames = elapsedMillis / (1000f / 60f);
        for (Particle p : particles) {
            p.age += elapsedMillis;
            p.vy += GRAVITY * p.mass * density * frames;
            p.x += p.vx * frames;
            p.y += p.vy * frames;
            if (p.age >= timeToLive) continue;
            int alpha = fadeOut ? (int) (255 * Math.min(1f, 3f * (timeToLive - p.age) / timeToLive)) : 255;
            paint.setColor(p.color);
            paint.setAlpha(alpha);
            // Particles here are drawn without any rotation, whereas the library's confetti also
            // spin as they move.
            if (p.shape == Shape.CIRCLE) canvas.drawCircle(p.x, p.y, p.size / 2f, paint);
            else canvas.drawRect(p.x - p.size / 2f, p.y - p.size / 4f, p.x + p.size / 2f, p.y + p.size / 4f, paint);
        }
        for (Particle p : particles) {
            if (p.age < timeToLive) return true;
        }
        return false;
    }

    private static final class Particle {
        float x, y, vx, vy;
        final float size, mass;
        final int color;
        final Shape shape;
        long age;

        Particle(float x, float y, float vx, float vy, float size, float mass, int color, Shape shape) {
            this.x = x;
            this.y = y;
            this.vx = vx;
            this.vy = vy;
            this.size = size;
            this.mass = mass;
            this.color = color;
            this.shape = shape;
        }
    }
}
