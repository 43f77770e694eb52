/*
 * Builds ProductListViewModel instances: the category-filling use case and the ticket security
 * provider come from injected Providers, while the SavedStateHandle is passed in on each call to
 * get. Each get call asks both providers again, so whether the view models share those objects
 * depends on how the providers are bound. newInstance takes all three values directly, and create
 * only stores the providers.
 */
package de.rendavia.mticket.buyticket.productlist;

import androidx.lifecycle.SavedStateHandle;

import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;

import javax.inject.Provider;

public final class ProductListViewModel_Factory {
  private final Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider;

  private final Provider<TicketSecurityProvider> ticketSecurityProvider;

  public ProductListViewModel_Factory(
      Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider,
      Provider<TicketSecurityProvider> ticketSecurityProvider) {
    this.fillCategoryTreeWithProductsUseCaseProvider = fillCategoryTreeWithProductsUseCaseProvider;
    this.ticketSecurityProvider = ticketSecurityProvider;
  }

  public static ProductListViewModel_Factory create(
      Provider<FillCategoryTreeWithProductsUseCase> fillCategoryTreeWithProductsUseCaseProvider,
      Provider<TicketSecurityProvider> ticketSecurityProvider) {
    return new ProductListViewModel_Factory(fillCategoryTreeWithProductsUseCaseProvider, ticketSecurityProvider);
  }

  public static ProductListViewModel newInstance(
      FillCategoryTreeWithProductsUseCase fillCategoryTreeWithProductsUseCase,
      SavedStateHandle savedStateHandle, TicketSecurityProvider ticketSecurityProvider) {
    return new ProductListViewModel(fillCategoryTreeWithProductsUseCase, savedStateHandle, ticketSecurityProvider);
  }

  /**
   * Constructor order is use case, handle, security provider; the two provider values are fetched
   * fresh on each call.
   */
  public ProductListViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(fillCategoryTreeWithProductsUseCaseProvider.get(), savedStateHandle, ticketSecurityProvider.get());
  }
}
