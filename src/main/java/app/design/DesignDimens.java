/*
 * Exposes a dimension resource id as a static field.
 */
package app.design;

/**
 * Dimension ids of the shared design values.
 */
public abstract class DesignDimens {

    public static int indicatorDot = app.R.dimen.indicator_dot;

}
