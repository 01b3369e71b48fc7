// Stand-in for Minecraft's class_7699 (FeatureSet): only named in class_3917's constructor.
package net.minecraft;

public final class class_7699 {
}
