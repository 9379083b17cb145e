/*
 * Holds a shared array of four easing curve names in fixed order.
 */
package animation;

public abstract class EasingNames
{
    public static final String[] easingNames = {
    "standard",
    "accelerate",
    "decelerate",
    "linear",

    };
}
