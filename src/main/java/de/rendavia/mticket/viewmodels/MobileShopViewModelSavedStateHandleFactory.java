package de.rendavia.mticket.viewmodels;

public class MobileShopViewModelSavedStateHandleFactory {

    public static class Factory {
    }
}
