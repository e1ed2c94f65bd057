package unnamed;

import com.brametro.melonticket.mobileticket.data.res.MobileTicketMetaResDto;
import com.brametro.melonticket.mobileticket.data.res.MobileTicketSyncResDto;

import java.util.List;

/**
 * The Room DAO of the SYNC (last synced reservation) and META (product meta) tables.
 */
public interface SyncDao {
    void insertMeta(MobileTicketMetaResDto meta);

    void insertSync(MobileTicketSyncResDto sync);

    void deleteSyncList(List<MobileTicketSyncResDto> list);

    void deleteSync(String rsrvSeq);

    MobileTicketSyncResDto getSync(String rsrvSeq);

    List<MobileTicketSyncResDto> getSyncList();

    MobileTicketMetaResDto getMeta(String prodId);

    List<MobileTicketMetaResDto> getMetaList();
}
