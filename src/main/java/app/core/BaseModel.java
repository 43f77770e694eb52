package app.core;

/**
 * Root of the model types.
 */
public abstract class BaseModel {
}
