/*
 * Untyped Function that casts its argument to PaymentDto and turns it into a Payment with
 * Payment.fromDto.
 */
package app.core;

import de.rendavia.mobileservice.payment.dto.PaymentDto;
import de.rendavia.mticket.model.payment.Payment;

import java.util.function.Function;

public final class PaymentDtoMapper implements Function {
    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return Payment.fromDto((PaymentDto) obj);
    }
}
