package com.pelsalio.moyuapp.base;

import com.pelsalio.moyuapp.base.api.ApiUrls;

/** The endpoints under the name some callers use (Urls.Api.*): the same constants as ApiUrls. */
public class Urls extends ApiUrls {
}
