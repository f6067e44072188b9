/*
 * Reports the platform target as the fixed string "forge"; getCurrentTarget does no runtime
 * detection and keeps no state.
 */
package architectury_inject_automining_architectury_common_caf712c33ecd411a993f15dca367ccee_3d2d6f1fb114285b0320a49d3eddf2cb26cc8f1eba15cb284eb1d6a605fb3754automining_architectury1204_1167devjar;

@SuppressWarnings("unused")
public final class PlatformMethods {

    public static String getCurrentTarget() {
        return "forge";
    }
}
