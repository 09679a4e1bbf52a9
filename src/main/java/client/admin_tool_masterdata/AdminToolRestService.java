/*
 * Declares an asynchronous client for saving and reading each factory's master data config and
 * fetching existing partition numbers; every call returns a CompletionStage.
 */
package client.admin_tool_masterdata;

import com.google.inject.ImplementedBy;

import dtos.admin_tool_config.AdminToolConfigDTOs;
import dtos.admin_tool_config.company_profile.NCSOrgProfile;

import java.util.concurrent.CompletionStage;

/**
 * Guice uses AdminToolRestServiceImpl wherever this interface is injected without an explicit
 * binding.
 */
@ImplementedBy(AdminToolRestServiceImpl.class)
public interface AdminToolRestService {

    CompletionStage<AdminToolConfigDTOs.MasterDataConfigSyncResponse> insertMasterDataConfig(String factoryId, AdminToolConfigDTOs.AdminToolMasterDataConfig masterDataConfig);
    CompletionStage<AdminToolConfigDTOs.AdminToolMasterDataConfig> getMasterDataConfig(String factoryId);
    CompletionStage<NCSOrgProfile.PartitionNumbers> getExistingPartitionNumbers();
}
