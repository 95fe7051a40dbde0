package net.minecraft;

// Stand-in for Minecraft's screen.
public class class_437 {}
