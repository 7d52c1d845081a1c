package common.widget.listener;

/**
 * Hears a new position (SoloResultCallback2 implements it).
 */
public interface PositionListener {
    void onPosition(int position);
}
