package com.pelsalio.moyuapp.helper;

/** The update check under the name MainActivity imports; see update.DiyHelper. */
public class DiyHelper extends com.pelsalio.moyuapp.update.DiyHelper {
}
