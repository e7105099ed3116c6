package com.peldazo.diaoyu.fragment;

/**
 * The short-video page under its older name, kept for MainActivity's unused fields.
 */
public class SVideoFragment extends SeVideoFragment {
}
