package com.cylerio.zxsq.http.bean.solution;

public class SolutionItem {
}
