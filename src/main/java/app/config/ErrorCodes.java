/*
 * Keeps the unauthorized error code as a reassignable static string.
 */
package app.config;

public class ErrorCodes {
    public static String unauthorizedCode = "401";
}
