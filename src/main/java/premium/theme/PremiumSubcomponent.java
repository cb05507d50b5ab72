package premium.theme;

/**
 * Declares no members of its own, and the nested factory type is empty as well.
 */
public interface PremiumSubcomponent extends s9.b_2 {
    abstract class PremiumSubcomponentFactory extends s9.b_2.a_2 { }
}
