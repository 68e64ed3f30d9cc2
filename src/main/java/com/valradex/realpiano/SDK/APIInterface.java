/*
 * Retrofit declaration of one GET request, its query fixed in the path, that returns an
 * SdkMainModel.
 */
package com.valradex.realpiano.SDK;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIInterface {
    @GET("prelax_sdk/SDK-2/Web-services/Displayrecord.php?PackageName=com.valradex.realpiano&&DAId=28")
        Call<SdkMainModel> doGetListResources();
}
