/*
 * No members are declared, and being final it cannot be subclassed.
 */
package com.app.myapplication;

public final class AppConstants {
}
