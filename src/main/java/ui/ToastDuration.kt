/*
 * The two toast lengths, short and long.
 */
package ui

enum class ToastDuration { Short, Long }
