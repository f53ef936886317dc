package com.cylerio.zxsq.http.bean.budget;

/**
 * Answer of SolutionBudgetTask. No caller reads a field of it yet.
 */
public class SolutionBudget {
}
