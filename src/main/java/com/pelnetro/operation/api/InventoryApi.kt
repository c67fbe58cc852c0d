/*
 * Retrofit declarations for the inventory-service paths; each one POSTs its params object as the
 * request body and declares the server's HttpResult of the stated type. Results take several
 * shapes: single DTOs or Booleans, bare Lists, and list wrappers, with getStockRecordList alone
 * using ListResultRecords instead of ListResult. Several write calls answer with nothing more than
 * a Boolean.
 */
package com.pelnetro.operation.api

import com.pelnetro.operation.entity.AddCarSubmitRecordDTO
import com.pelnetro.operation.entity.BaseParams
import com.pelnetro.operation.entity.CarDealerParams
import com.pelnetro.operation.entity.CarInventoryListParams
import com.pelnetro.operation.entity.CreateTransferParams
import com.pelnetro.operation.entity.DeviceParams
import com.pelnetro.operation.entity.EbikeBatchInspectionParams
import com.pelnetro.operation.entity.EbikeStockRecordDTO
import com.pelnetro.operation.entity.IdParams
import com.pelnetro.operation.entity.PageParams
import com.pelnetro.operation.entity.StockRecordListParams
import com.pelnetro.operation.entity.SubmitRecordParams
import com.pelnetro.operation.entity.result.BrandCarManageDetailDTO
import com.pelnetro.operation.entity.result.CarInventoryListDTO
import com.pelnetro.operation.entity.result.InspectionRecordListByRecordDTO
import com.pelnetro.operation.entity.result.InspectionRecordListDTO
import com.pelnetro.operation.entity.result.InventoryDTO
import com.pelnetro.operation.entity.result.ListResult
import com.pelnetro.operation.entity.result.ListResultRecords
import com.pelnetro.operation.entity.result.OutStorageDTO
import com.pelnetro.operation.entity.result.PlateInventoryListDTO
import com.pelnetro.operation.entity.result.PlateNoDetailDTO
import com.pelnetro.operation.entity.result.PutInStorageDTO
import com.pelnetro.operation.entity.result.StockRecordDetailEbikeListDTO
import com.pelnetro.operation.entity.result.StockRecordListDTO
import com.pelnetro.operation.http.HttpResult
import com.pelnetro.operation.model.inventory.SonListInfo
import com.pelnetro.operation.model.inventory.TransferHistoryInfo
import io.reactivex.Observable as k

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stock of bikes and plates: overview, in/out lists, inspections, transfers between stores.
 */
interface InventoryApi {
    /**
     * The overview takes only BaseParams and returns a single InventoryDTO.
     */
    @POST("inventory-service/getOverview")
    fun getOverview(@Body params: BaseParams): k<HttpResult<InventoryDTO>>

    /**
     * Takes only BaseParams yet returns a ListResult, while getAllocateRecordByDepId selects by id
     * and yields TransferHistoryInfo items.
     */
    @POST("inventory-service/getAllocateRecordList")
    fun getAllocateRecordList(@Body params: BaseParams): k<HttpResult<ListResult<PutInStorageDTO>>>

    @POST("inventory-service/getOutStorageList")
    fun getOutStorageList(@Body params: PageParams): k<HttpResult<ListResult<OutStorageDTO>>>

    @POST("inventory-service/getAllocateRecordByDepId")
    fun getAllocateRecordByDepId(@Body params: IdParams): k<HttpResult<ListResult<TransferHistoryInfo>>>

    /**
     * This and getPlateNoList share CarInventoryListParams, returning CarInventoryListDTO and
     * PlateInventoryListDTO results respectively.
     */
    @POST("inventory-service/getInspectionList")
    fun getInspectionList(@Body params: CarInventoryListParams): k<HttpResult<ListResult<CarInventoryListDTO>>>

    /**
     * Answers with the same BrandCarManageDetailDTO type that inspectionRecordDetail returns for
     * an id.
     */
    @POST("inventory-service/batchInspection")
    fun batchInspection(@Body params: EbikeBatchInspectionParams): k<HttpResult<BrandCarManageDetailDTO>>

    @POST("inventory-service/updateInspection")
    fun updateInspection(@Body params: SubmitRecordParams): k<HttpResult<Boolean>>

    /**
     * The body here is an AddCarSubmitRecordDTO from the entity package rather than a params
     * class, and the answer is a Boolean.
     */
    @POST("inventory-service/submitInspectionRecord")
    fun submitInspectionRecord(@Body params: AddCarSubmitRecordDTO): k<HttpResult<Boolean>>

    /**
     * Record lists are requested with PageParams, and the entries of one record come back as a
     * bare List from getInspectionListByRecordId.
     */
    @POST("inventory-service/inspectionRecordList")
    fun inspectionRecordList(@Body params: PageParams): k<HttpResult<ListResult<InspectionRecordListDTO>>>

    @POST("inventory-service/inspectionRecordDetail")
    fun inspectionRecordDetail(@Body params: IdParams): k<HttpResult<BrandCarManageDetailDTO>>

    @POST("inventory-service/getInspectionListByRecordId")
    fun getInspectionListByRecordId(@Body params: IdParams): k<HttpResult<List<InspectionRecordListByRecordDTO>>>

    @POST("inventory-service/getPlateNoList")
    fun getPlateNoList(@Body params: CarInventoryListParams): k<HttpResult<ListResult<PlateInventoryListDTO>>>

    @POST("inventory-service/getPlateNoDetail")
    fun getPlateNoDetail(@Body params: IdParams): k<HttpResult<PlateNoDetailDTO>>

    /**
     * Transfer candidates are SonListInfo items from the model package, selected with
     * CarDealerParams.
     */
    @POST("inventory-service/getTransferList")
    fun getTransferList(@Body params: CarDealerParams): k<HttpResult<ListResult<SonListInfo>>>

    /**
     * Answers with a Boolean for the DeviceParams it is sent.
     */
    @POST("inventory-service/validateTags")
    fun validateTags(@Body params: DeviceParams): k<HttpResult<Boolean>>

    /**
     * Stock records: this sends CreateTransferParams, the detail's bike list comes back as a bare
     * List by id, and dealStockRecord takes an EbikeStockRecordDTO body; both writes answer with a
     * Boolean.
     */
    @POST("inventory-service/submitStockRecord")
    fun submitStockRecord(@Body params: CreateTransferParams): k<HttpResult<Boolean>>

    @POST("inventory-service/getStockRecordList")
    fun getStockRecordList(@Body params: StockRecordListParams): k<HttpResult<ListResultRecords<StockRecordListDTO>>>

    @POST("inventory-service/getStockRecordDetailEbikeList")
    fun getStockRecordDetailEbikeList(@Body params: IdParams): k<HttpResult<List<StockRecordDetailEbikeListDTO>>>

    @POST("inventory-service/dealStockRecord")
    fun dealStockRecord(@Body params: EbikeStockRecordDTO): k<HttpResult<Boolean>>
}
