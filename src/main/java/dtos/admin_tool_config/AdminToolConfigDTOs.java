/*
 * Plain public-field holders: a factory's partition-number config, and the factory id with the
 * status returned after saving it.
 */
package dtos.admin_tool_config;

public class AdminToolConfigDTOs {

    public static class AdminToolMasterDataConfig {
        public String factoryId;
        public Integer partitionNumber;
    }

    public static class MasterDataConfigSyncResponse {
        public String factoryId;
        public String status;
    }
}
