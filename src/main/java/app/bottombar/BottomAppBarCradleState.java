/*
 * Shape edge treatment that adds five public float fields, cradleTop through cradleRadius, each
 * starting at 0.0f.
 */
package app.bottombar;

public class BottomAppBarCradleState extends com.google.android.material.shape.EdgeTreatment implements Cloneable {
    public float cradleTop;

    public float cradleLeft;

    public float cradleBottom;

    public float cradleRight;

    public float cradleRadius;
}
