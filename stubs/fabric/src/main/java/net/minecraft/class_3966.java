// Stand-in for Minecraft's class_3966 (EntityHitResult): only named in UseEntityCallback, whose host passes none.
package net.minecraft;

public class class_3966 {
}
