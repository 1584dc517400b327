package com.vm.hanumanclock;

/**
 * Backgrounds screen: the same index stepping, saving and wallpaper prompt as Sun.
 */
public class Backs extends Sun
{
}
