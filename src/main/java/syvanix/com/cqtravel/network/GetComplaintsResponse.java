package syvanix.com.cqtravel.network;

import syvanix.com.cqtravel.model.Complaint;

import java.util.List;

/**
 * Body of getComplaints; the list arrives under
 * complaints.
 */
public class GetComplaintsResponse {
  private List<Complaint> complaints;

  public List<Complaint> getComplaints() {
    return complaints;
  }

  public void setComplaints(List<Complaint> complaints) {
    this.complaints = complaints;
  }
}
