// Stand-in for the obfuscated permission answer (RxPermissions' Permission role): granted, and whether to show a rationale.
package u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98.u8836u7229u7ac8u7cf4u9b1au7c72u9b1a.u8836u9c45u9f15;

public class u7c72u8836u9c45u77e1_2 {
    /** granted */
    public final boolean 鬚鬚鷙貜籲;
    /** shouldShowRequestPermissionRationale */
    public final boolean 糴蠶竈颱癵籲鼕癵簾;

    public u7c72u8836u9c45u77e1_2(String name, boolean granted, boolean shouldShowRationale) {
        this.鬚鬚鷙貜籲 = granted;
        this.糴蠶竈颱癵籲鼕癵簾 = shouldShowRationale;
    }
}
