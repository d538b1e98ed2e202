package com.pellerix.dailyrashifalinhindi;

/**
 * The reading screens take this class's simple name as their log tag; nothing starts it.
 */
public class InterstitialAdActivity {
}
