/*
 * Lets a use case return either data or an exception as one value; because the class is sealed, a
 * when over it needs only the Success and Failure branches. Failure is a Result<Nothing>, and
 * since R is covariant it fits wherever any Result<T> is expected.
 */
package result

/**
 * Outcome of a use case: its data, or the exception that stopped it.
 */
sealed class Result<out R> {
    data class Success<out T>(val data: T) : Result<T>()
    data class Failure(val exception: Exception) : Result<Nothing>()
}
