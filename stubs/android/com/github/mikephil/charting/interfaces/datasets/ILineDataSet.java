// Stand-in for MPAndroidChart's ILineDataSet (the chart library is not served here): the type of a line's data set.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
