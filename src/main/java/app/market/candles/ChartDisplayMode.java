/*
 * Two ways a chart can be shown: by PRICE or by VALUE.
 */
package app.market.candles;

public enum ChartDisplayMode {
  PRICE,
  VALUE
}
