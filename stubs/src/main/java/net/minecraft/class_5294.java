package net.minecraft;

// Stand-in for Minecraft's sky effects, the class that mixin/sky overwrites.
public class class_5294 {}
