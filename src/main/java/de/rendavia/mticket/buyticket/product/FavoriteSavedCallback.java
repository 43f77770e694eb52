/*
 * A single-method callback, usable as a Java lambda, that reports one save outcome.
 */
package de.rendavia.mticket.buyticket.product;

/**
 * Told the result of saving a favourite: FavoriteRepository.SAVED, NAME_EXISTS or ERROR.
 */
public interface FavoriteSavedCallback {
    void onFavoriteSaved(Integer result);
}
