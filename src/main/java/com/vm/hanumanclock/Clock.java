package com.vm.hanumanclock;

/**
 * Clocks screen: the same index stepping, saving and wallpaper prompt as Sun.
 */
public class Clock extends Sun
{
}
