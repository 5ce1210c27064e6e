package com.galledex.views;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder. The two lists start empty, and title and subtitle start null.
 */
public class ChartData {
    public List<Integer> numbers = new ArrayList<Integer>();
    public List<String> labels = new ArrayList<String>();
    public String title;
    public String subtitle;
}
