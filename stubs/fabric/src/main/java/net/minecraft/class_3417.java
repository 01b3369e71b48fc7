// Stand-in for Minecraft's class_3417 (SoundEvents): the sounds the mod plays, each named by its field.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_17481 = sound("field_17481");
    public static final class_3414 field_17482 = sound("field_17482");
    public static final class_6880<class_3414> field_14624 = new class_6880<>(sound("field_14624"));
    public static final class_3414 field_14952 = sound("field_14952");
    public static final class_3414 field_15019 = sound("field_15019");
    public static final class_3414 field_15206 = sound("field_15206");
    public static final class_3414 field_14941 = sound("field_14941");

    private static class_3414 sound(String name) { return new class_3414(class_2960.method_60655("minecraft", name)); }
}
