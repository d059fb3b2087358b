/*
 * Turns an ISO code into a java.util.Currency and puts its symbol before a two-decimal amount. A
 * null code means USD and a null amount means 0.
 */
package unnamed

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Currency
import java.util.Locale

/**
 * Money amounts as symbol + value, e.g. ("USD", 10.0) -> "$10.00".
 */
object CurrencyFormat {

    /**
     * An unknown code makes getInstance throw IllegalArgumentException. The symbol follows the
     * default locale, so it can differ from one device to the next.
     */
    fun toCurrency(currencyISO: String?): Currency = Currency.getInstance(currencyISO ?: "USD")

    /** Two decimals, no grouping: "$1234.50". */
    fun format(currencyISO: String?, value: Double?): String =
        toCurrency(currencyISO).symbol + String.format(Locale.US, "%.2f", value ?: 0.0)

    /** Two decimals with grouping: "$1,234.50". */
    fun formatAmount(currencyISO: String?, amount: Double?): String =
        toCurrency(currencyISO).symbol +
            DecimalFormat("#,##0.00", DecimalFormatSymbols(Locale.US)).format(amount ?: 0.0)
}
