package de.rendavia.mticket.buyticket.productlist;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import de.rendavia.mticket.model.ticket.security.TicketSecurityProvider;

public class ProductListViewModel extends ViewModel {
    final FillCategoryTreeWithProductsUseCase fillCategoryTreeWithProductsUseCase;
    final SavedStateHandle savedStateHandle;
    final TicketSecurityProvider ticketSecurityProvider;

    public ProductListViewModel(FillCategoryTreeWithProductsUseCase fillCategoryTreeWithProductsUseCase, SavedStateHandle savedStateHandle, TicketSecurityProvider ticketSecurityProvider) {
        this.fillCategoryTreeWithProductsUseCase = fillCategoryTreeWithProductsUseCase;
        this.savedStateHandle = savedStateHandle;
        this.ticketSecurityProvider = ticketSecurityProvider;
    }

    public interface Factory {
        ProductListViewModel create(SavedStateHandle savedStateHandle);
    }
}
