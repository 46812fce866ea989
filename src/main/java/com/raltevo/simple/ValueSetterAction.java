/*
 * Sets a chart value chosen by mode: 0 sets the minimum, 1 sets the maximum, and any other number
 * sets the value itself. The ChartEvent passed to apply is not read.
 */
package com.raltevo.simple;

public final class ValueSetterAction implements ChartView.ValueCallback {

  public final ChartView chart;
  public final float value;
  public final int mode;

  public ValueSetterAction(ChartView chart, float value, int mode) {
    this.mode = mode;
    this.chart = chart;
    this.value = value;
  }

  @Override
  public void apply(ChartEvent event) {
    switch (mode) {
      case 0:
        chart.setMinValue(value);
        break;
      case 1:
        chart.setMaxValue(value);
        break;
      default:
        chart.setValue(value);
        break;
    }
  }
}
