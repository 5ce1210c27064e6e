package com.galledex.views;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder. The two lists start empty, and the two axis labels start null.
 */
public class ChartData {
    public List<Integer> values = new ArrayList<Integer>();
    public List<String> labels = new ArrayList<String>();
    public String abscissaLabel;
    public String ordinateLabel;
}
