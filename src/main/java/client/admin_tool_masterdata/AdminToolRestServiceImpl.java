/*
 * Implements the master data client with HTTP calls made through Play's WSClient, against a base
 * URL read once from configuration. Each method joins that base with a fixed path, plus a factory
 * id where needed, and sends a GET or a JSON POST. A thenApply stage then maps the response body
 * onto a DTO, so callers get the result asynchronously.
 */
package client.admin_tool_masterdata;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.typesafe.config.Config;

import dtos.admin_tool_config.AdminToolConfigDTOs;
import dtos.admin_tool_config.company_profile.NCSOrgProfile;

import java.util.concurrent.CompletionStage;

import play.libs.Json;
import play.libs.ws.WSClient;

@Singleton
class AdminToolRestServiceImpl implements  AdminToolRestService {

    private final WSClient wsClient;
    private final Config config;
    private final String serviceUrl;
    /**
     * A private Jackson mapper with default settings turns the parsed response trees into DTOs,
     * while request bodies are encoded with Play's Json.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    private final static String ADD_OR_EDIT_MASTERDATA_BY_FACTORY_ID =  "/api/v1/config/masterdata/byFactoryId/";
    private final static String ADD_QUERY_CONFIG = "/api/v1/config/addQuery";
    private final static String EXISTING_PARTITION_NUMBERS = "/api/v1/config/getPartitionNumber";
    private final static String GET_MASTERDATA_BY_FACTORY_ID =  "/api/v1/config/masterdata/byFactoryId/";

    @Inject
    public AdminToolRestServiceImpl(WSClient wsClient, Config config) {
        this.wsClient = wsClient;
        this.config = config;
        // The key is read eagerly, so if core-service-url is missing, construction fails with a
        // Typesafe ConfigException instead of the first request failing.
        this.serviceUrl = config.getString("core-service-url");
    }

    @Override
    public CompletionStage<AdminToolConfigDTOs.MasterDataConfigSyncResponse> insertMasterDataConfig(String factoryId, AdminToolConfigDTOs.AdminToolMasterDataConfig masterDataConfig) {
        // The factory id is appended to the path as is: factory F1 posts to
        // {core-service-url}/api/v1/config/masterdata/byFactoryId/F1, the same URL that
        // getMasterDataConfig reads.
        return wsClient
                .url(serviceUrl + ADD_OR_EDIT_MASTERDATA_BY_FACTORY_ID + factoryId)
                .post(Json.toJson(masterDataConfig))
                .thenApply(r -> objectMapper.convertValue(r.asJson(), AdminToolConfigDTOs.MasterDataConfigSyncResponse.class));
    }

    @Override
    public CompletionStage<AdminToolConfigDTOs.AdminToolMasterDataConfig> getMasterDataConfig(String factoryId) {
        return wsClient
                .url(serviceUrl + GET_MASTERDATA_BY_FACTORY_ID + factoryId)
                .get()
                .thenApply(r -> objectMapper.convertValue(r.asJson(), AdminToolConfigDTOs.AdminToolMasterDataConfig.class));
    }

    @Override
    public CompletionStage<NCSOrgProfile.PartitionNumbers> getExistingPartitionNumbers() {
        return wsClient
                .url(serviceUrl + EXISTING_PARTITION_NUMBERS)
                .get()
                .thenApply(r -> objectMapper.convertValue(r.asJson(), NCSOrgProfile.PartitionNumbers.class));
    }

}
