package app.core;

import kotlin.NoWhenBranchMatchedException;

/**
 * Thrown when a value matches none of the branches that handle it.
 */
public final class UnmatchedBranchException extends NoWhenBranchMatchedException {
}
